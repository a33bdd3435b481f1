package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /warehouse/purchase/detail/getType (a list of these).
 */
public class TypeItemBean implements Serializable {
}
