package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * One row of the SMS settings list.
 */
public class SmsSettingsBean implements Serializable {
}
