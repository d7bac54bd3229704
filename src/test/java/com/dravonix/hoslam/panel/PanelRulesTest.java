/*
 * Checks the panel's pure helper rules with plain JUnit, with no Android runtime: which schema
 * type names count as boolean, integer, enum or string, and which can be written; how slider
 * values snap to a step under a maximum; and how property JSON text becomes enum lists, value
 * ranges and lists of allowed values.
 */
package com.dravonix.hoslam.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.androiddefaultpanelbase.bean.property.PanelValueBean;
import com.tuya.smart.androiddefaultpanelbase.common.utils.MathUtil;
import com.tuya.smart.androiddefaultpanelbase.common.utils.SchemaTypeUtil;
import com.tuya.smart.androiddefaultpanelbase.util.PropertyUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** The rules the panel's items rest on. */
public class PanelRulesTest {

    @Test
    public void schemaTypesInBothNamingsAndWhatCanBeSet() {
        assertTrue(SchemaTypeUtil.isBooleanType("Boolean") && SchemaTypeUtil.isBooleanType("bool"));
        // "value" is expected to count as an integer type, beside "Integer".
        assertTrue(SchemaTypeUtil.isIntegerType("Integer") && SchemaTypeUtil.isIntegerType("value"));
        assertTrue(SchemaTypeUtil.isEnumType("Enum") && SchemaTypeUtil.isEnumType("enum"));
        assertTrue(SchemaTypeUtil.isStringType("String"));
        // Unknown type names and a null name are both expected to give false rather than throw.
        assertFalse(SchemaTypeUtil.isEnumType("bitmap") || SchemaTypeUtil.isIntegerType(null));
        // A type is writable only with mode "rw" and a settable type: "ro" fails, and so does the
        // type "raw" even with "rw".
        assertTrue(SchemaTypeUtil.isWritableType("rw", "enum"));
        assertFalse(SchemaTypeUtil.isWritableType("ro", "enum"));
        assertFalse(SchemaTypeUtil.isWritableType("rw", "raw"));
    }

    @Test
    public void sliderValuesKeepToTheStepAndTheMaximum() {
        // The value is expected to round to the nearest multiple of the step: 12 with step 5 gives
        // 10, and 13 gives 15.
        assertEquals(10, MathUtil.getNumberWithStep(12, 5, 100));
        assertEquals(15, MathUtil.getNumberWithStep(13, 5, 100));
        // 98 rounds to 100, which is over the maximum of 98, so the result falls back one step to
        // 95.
        assertEquals(95, MathUtil.getNumberWithStep(98, 5, 98));
        assertEquals(37, MathUtil.getNumberWithStep(37, 1, 100));
    }

    @Test
    public void enumAndRangeComeFromThePropertyText() {
        assertEquals(Arrays.asList("gentle", "normal", "strong"),
                PropertyUtils.getEnumList("{\"type\":\"enum\",\"range\":[\"gentle\",\"normal\",\"strong\"]}"));
        // Text that is not JSON is expected to give an empty list instead of an exception.
        assertEquals(Collections.emptyList(), PropertyUtils.getEnumList("not json"));
        PanelValueBean range = PropertyUtils.toPanelValue("{\"type\":\"value\",\"unit\":\"%\",\"min\":10,\"max\":14,\"scale\":0}");
        assertEquals(10, range.getMin());
        assertEquals(14, range.getMax());
        // The JSON has no step key, so the test expects a step of 1.
        assertEquals(1, range.getStep());
        assertEquals("%", range.unit);
        // The expected list holds every integer from min to max, 10 through 14, which is five
        // values.
        assertEquals(Arrays.<Object>asList(10, 11, 12, 13, 14),
                PropertyUtils.getValueObjectList("{\"min\":10,\"max\":14,\"step\":2}"));
    }
}
