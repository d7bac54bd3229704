// Stand-in for the cloud SDK's ProductBean (no registry serves the SDK): a product and its schema.
package com.thingclips.smart.sdk.bean;

import com.thingclips.smart.android.device.bean.SchemaBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ProductBean {
    private final String id;
    private final String name;
    private final SchemaInfo schemaInfo;
    private String category;

    public ProductBean(String id, String name, List<SchemaBean> schemas) {
        this.id = id;
        this.name = name;
        this.schemaInfo = new SchemaInfo(schemas);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The product's category code, as its maker registered it (may be null). */
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public SchemaInfo getSchemaInfo() {
        return schemaInfo;
    }

    public static class SchemaInfo {
        private final Map<String, SchemaBean> byCode = new LinkedHashMap<>();
        private final Map<String, SchemaBean> byId = new LinkedHashMap<>();

        SchemaInfo(List<SchemaBean> schemas) {
            for (SchemaBean s : schemas) {
                byCode.put(s.getCode(), s);
                byId.put(s.getId(), s);
            }
        }

        public Map<String, SchemaBean> getDpCodeSchemaMap() {
            return byCode;
        }

        public Map<String, SchemaBean> getSchemaMap() {
            return byId;
        }
    }
}
