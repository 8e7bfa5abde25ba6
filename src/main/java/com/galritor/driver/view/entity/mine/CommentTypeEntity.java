/*
 * Empty type with no fields or methods.
 */
package com.galritor.driver.view.entity.mine;

public class CommentTypeEntity {
}
