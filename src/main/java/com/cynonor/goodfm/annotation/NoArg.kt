/*
 * Declares NoArg, a marker annotation without members, for classes.
 */
package com.cynonor.goodfm.annotation

@Target(AnnotationTarget.CLASS) // 仅允许用在类上
@Retention(AnnotationRetention.SOURCE) // 仅在编译期有效
annotation class NoArg
