package com.elmedor.pigeon.classspace.modules

import kotlinx.coroutines.CoroutineScope

/**
 * The class space presenter as its module presenters see it: the scope their loads run in.
 */
interface ModuleHost : CoroutineScope
