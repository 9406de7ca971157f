/*
 * Response model holding an optional list of domain strings.
 */
package com.vallenix.tutor.live.module.biz

import com.elmedor.pigeon.common.model.IData

class BizUrlResp(val domains: List<String>? = null) : IData
