package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Data of POST /provider/add.
 */
public class FactoryRespon implements Serializable {
}
