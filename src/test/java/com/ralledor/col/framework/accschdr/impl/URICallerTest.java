/*
 * Checks two static helpers of URICaller: getRestfulParamete puts string values into the query
 * parameters and sends a non-string value as the JSON body, and sendHttpMthd rejects a method code
 * it does not know.
 */
package com.ralledor.col.framework.accschdr.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.huawei.bsp.roa.util.restclient.RestfulParametes;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class URICallerTest {

    @Test
    void stringValuesBecomeParametersAndOtherValuesTheJsonBody() throws Exception {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("collectorid", "c9");
        params.put("scopes", Arrays.asList(1, 2));

        RestfulParametes restParametes = URICaller.getRestfulParamete(params);

        assertEquals(Collections.singletonMap("collectorid", "c9"), restParametes.getParamMap());
        // The list comes back as compact JSON text and is not added to the parameter map.
        assertEquals("[1,2]", restParametes.getRawData());
    }

    @Test
    void unknownMethodCodeIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> URICaller.sendHttpMthd("/rest/x", 9, null, null));
    }
}
