/*
 * Bundles four independently typed values into one immutable record that supports destructuring.
 */
package com.syrevo.app.android.liveDarshan.models

data class Quadruple<A , B , C , D >(
    val first :A ,
    val second  :B  ,
    val third : C ,
    val fourth :D
)
