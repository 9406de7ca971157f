package com.elmedor.android.common.data;

/** Marks a class whose fields are read by name (JSON, JavaScript bridge), so they keep their names. */
public interface UnProguard {
}
