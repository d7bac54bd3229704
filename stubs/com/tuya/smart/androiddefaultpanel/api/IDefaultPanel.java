// Stand-in for the panel data source type of the generic device panel module
// (com.tuya.smart.androiddefaultpanel, which no registry serves). Its members come with the panel
// screens that call them (issue 16); nothing in the build calls one yet.
package com.tuya.smart.androiddefaultpanel.api;

public interface IDefaultPanel {
}
