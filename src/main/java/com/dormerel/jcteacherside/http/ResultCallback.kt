/*
 * type reads T from the subclass's generic superclass when a callback is constructed. Each
 * callback must therefore be a subclass naming a concrete T, as in object :
 * ResultCallback<PersonBean>().
 */
package com.dormerel.jcteacherside.http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request

abstract class ResultCallback<T> {

    /** The T of the subclass, so the manager can parse the answer into it. */
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]

    abstract fun onError(request: Request, exception: Exception)

    abstract fun onResponse(response: T)
}
