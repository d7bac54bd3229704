/*
 * An empty class: it declares no fields, methods or constructors.
 */
package com.dravonix.hoslam.ty.bean;

public class IotTransferDataBean {
}
