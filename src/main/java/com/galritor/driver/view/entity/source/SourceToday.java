/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.galritor.driver.view.entity.source;

public class SourceToday {
}
