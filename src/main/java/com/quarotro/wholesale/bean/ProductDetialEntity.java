package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of GET /product/detail.
 */
public class ProductDetialEntity implements Serializable {
}
