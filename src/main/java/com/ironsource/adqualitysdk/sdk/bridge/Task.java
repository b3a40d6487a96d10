/*
 * Abstract subclass of TaskBase that adds no members of its own.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class Task extends TaskBase {
}
