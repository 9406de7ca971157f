package com.elmedor.android.common.log.persist

import com.google.gson.reflect.TypeToken

/**
 * 定义额外参数的 [TypeToken]。主要用于匿名内部类括号之间传递泛型参数，以防泛型被擦除
 */
internal class ExtrasTypeToken : TypeToken<Map<String, String>>()
