package com.sysalin.tv.domain.model

/** HTTP headers to send with the stream's requests and to expect on its responses. */
data class ProxyHeaders(
    val request: Map<String, String>?,
    val response: Map<String, String>?,
)
