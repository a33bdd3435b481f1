package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class SmsSettingsBean implements Serializable {
}
