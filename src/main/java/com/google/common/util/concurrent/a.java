/*
 * An empty final class that declares no fields or methods.
 */
package com.google.common.util.concurrent;

public final class a {}
