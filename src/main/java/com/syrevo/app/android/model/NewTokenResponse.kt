package com.syrevo.app.android.model

/**
 * BaseActivity reads the getUpdatedToken reply under this name, taking data[0].token.
 */
typealias NewTokenResponse = UpdatedTokenModel

/**
 * BaseActivity reads the report replies under this name, comparing code with 200.
 */
typealias ReportResponse = LiveReportModel
