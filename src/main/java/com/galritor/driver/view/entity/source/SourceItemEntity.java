package com.galritor.driver.view.entity.source;

import com.galritor.driver.view.entity.takeOrders.TakeOrdersEntity;

public class SourceItemEntity extends TakeOrdersEntity {
}
