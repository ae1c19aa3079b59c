/*
 * Success outcome whose data may be null, since it holds response.body() unchecked.
 */
package com.syrevo.app.android.network

data class ApiSuccess<out T>(val data: T) : ApiBase() {
    override fun toString(): String = "Success(data=$data)"
}
