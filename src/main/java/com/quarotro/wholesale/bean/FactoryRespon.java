package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class FactoryRespon implements Serializable {
}
