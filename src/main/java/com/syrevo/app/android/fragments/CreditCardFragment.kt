/*
 * Declares only two private argument-key constants.
 */
package com.syrevo.app.android.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
