/*
 * Mutable data class pairing a Boolean task flag with a WebNotifyAuthorizeVo.
 */
package com.cynonor.shorts.model

data class AuthorizationModel(var pushAuthorizationTask: Boolean,var webNotifyAuthorizeVo: WebNotifyAuthorizeVo)
