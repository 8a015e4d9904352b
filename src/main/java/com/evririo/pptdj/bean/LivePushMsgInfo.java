/*
 * Empty class with no fields, methods or interfaces; it carries no data.
 */
package com.evririo.pptdj.bean;

public class LivePushMsgInfo {
}
