package com.quarotro.wholesale.page.print;

/**
 * 打印机指令类型：ESC 小票，TSC 标签，CPCL 面单。由 DeviceConnFactoryManager 的状态查询确定。
 */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
