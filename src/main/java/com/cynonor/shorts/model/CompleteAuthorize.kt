/*
 * Mutable data class holding an integer bonus and a Boolean completion flag.
 */
package com.cynonor.shorts.model

data class CompleteAuthorize(var bonus:Int,var complete:Boolean)
