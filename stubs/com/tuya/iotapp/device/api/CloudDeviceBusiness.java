// Stand-in for the IoT app SDK's device business (TYDeviceManager.Companion.getDeviceBusiness()):
// device info, specification and status come from the device registry of the in-memory cloud,
// where the product schema gives the standard codes; commands set the device's dps.
package com.tuya.iotapp.device.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.thingclips.smart.android.device.bean.SchemaBean;
import com.thingclips.smart.home.sdk.Cloud;
import com.tuya.iotapp.device.bean.DeviceBean;
import com.tuya.iotapp.device.bean.DeviceSpecificationBean;
import com.tuya.iotapp.device.bean.DeviceStatusBean;
import com.tuya.iotapp.device.bean.StandardCommandBean;
import com.tuya.iotapp.network.response.ResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CloudDeviceBusiness implements IDevice {

    private static Map<String, SchemaBean> schemas(Cloud.Device d) {
        return d.bean.getProductBean().getSchemaInfo().getDpCodeSchemaMap();
    }

    /** The standard type name of a schema's property type (bool, value, enum, ...). */
    private static String standardType(String type) {
        switch (type == null ? "" : type) {
            case "bool":
                return "Boolean";
            case "value":
                return "Integer";
            case "enum":
                return "Enum";
            case "bitmap":
                return "Bitmap";
            case "string":
                return "String";
            default:
                return "Raw";
        }
    }

    private static StandardCommandBean command(SchemaBean s) {
        JSONObject property = s.getProperty() == null ? new JSONObject() : JSON.parseObject(s.getProperty());
        StandardCommandBean c = new StandardCommandBean();
        c.setCode(s.getCode());
        c.setName(s.getName());
        c.setType(standardType(property.getString("type")));
        property.remove("type");
        c.setValues(property.toJSONString());
        return c;
    }

    @Override
    public void queryDeviceInfo(String devId, ResultListener<DeviceBean> listener) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().device(devId);
            DeviceBean b = new DeviceBean();
            b.setId(devId);
            b.setName(d.bean.getName());
            b.setCategory(d.bean.getProductBean().getCategory());
            b.setProductId(d.bean.getProductId());
            b.setOnline(d.bean.getIsOnline());
            return b;
        }, listener::onSuccess, listener::onFailure);
    }

    /** Every dp is a status; those the app may set (mode rw or wr) are functions too. */
    @Override
    public void queryDeviceSpecification(String devId, ResultListener<DeviceSpecificationBean> listener) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().device(devId);
            List<StandardCommandBean> functions = new ArrayList<>();
            List<StandardCommandBean> status = new ArrayList<>();
            for (SchemaBean s : schemas(d).values()) {
                StandardCommandBean c = command(s);
                status.add(c);
                if (s.getMode() != null && s.getMode().contains("w")) functions.add(command(s));
            }
            DeviceSpecificationBean b = new DeviceSpecificationBean();
            b.setCategory(d.bean.getProductBean().getCategory());
            b.setFunctions(functions);
            b.setStatus(status);
            return b;
        }, listener::onSuccess, listener::onFailure);
    }

    @Override
    public void queryDeviceStatus(String devId, ResultListener<List<DeviceStatusBean>> listener) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().device(devId);
            List<DeviceStatusBean> list = new ArrayList<>();
            for (SchemaBean s : schemas(d).values()) {
                Object v = d.bean.getDps().get(s.getId());
                if (v != null) list.add(new DeviceStatusBean(s.getCode(), v));
            }
            return list;
        }, listener::onSuccess, listener::onFailure);
    }

    @Override
    public void sendCommands(String devId, List<DeviceStatusBean> commands, ResultListener<Boolean> listener) {
        Cloud.run(() -> {
            Cloud.Device d = Cloud.get().device(devId);
            Map<String, Object> dps = new HashMap<>();
            for (DeviceStatusBean c : commands) {
                SchemaBean s = schemas(d).get(c.getCode());
                if (s == null) throw new Cloud.Failure("CODE_NOT_EXIST", "The device has no " + c.getCode());
                if (s.getMode() == null || !s.getMode().contains("w")) throw new Cloud.Failure("READ_ONLY", c.getCode() + " cannot be set");
                dps.put(s.getId(), c.getValue());
            }
            Cloud.get().publishDps(devId, dps);
            return true;
        }, listener::onSuccess, listener::onFailure);
    }
}
