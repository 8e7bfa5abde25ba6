/*
 * Marker interface for models; it declares no methods, and FastContract.IModel extends it.
 */
package com.jalravex.common.base;

public interface BaseModel {
}
