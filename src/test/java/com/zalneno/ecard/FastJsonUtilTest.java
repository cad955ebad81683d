/*
 * Checks how FastJsonUtil's readers find values in a reply made of a header and a body. The
 * one-key forms look under body, and the two-key forms walk an explicit outer key and inner key.
 * getString returns the raw text of a body member. A missing key, a reply without a body or input
 * that is not JSON gives null rather than an exception.
 */
package com.zalneno.ecard;

import com.alibaba.fastjson.JSON;
import com.zalneno.ecard.entity.HeaderVO;
import com.zalneno.ecard.entity.UrlVO;
import com.zalneno.ecard.toolkit.FastJsonUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Rule: FastJsonUtil's readers of the reply body (body.data, body.k, a.b, getString). */
public class FastJsonUtilTest extends AppCase {

    /**
     * body.k is a string whose text is itself JSON; body.none is an explicit null; body.list holds
     * two items.
     */
    private static final String REPLY = "{\"header\":{\"retCode\":\"000000\"},\"body\":{"
            + "\"data\":{\"title\":\"d\",\"url\":\"u\"},"
            + "\"k\":\"{\\\"title\\\":\\\"in text\\\"}\","
            + "\"list\":[{\"title\":\"l1\"},{\"title\":\"l2\"}],"
            + "\"none\":null}}";

    @Test
    public void readersFollowTheirPaths() {
        assertEquals("d", FastJsonUtil.getBean(REPLY, UrlVO.class).getTitle());
        assertEquals("in text", FastJsonUtil.getBean(REPLY, "k", UrlVO.class).getTitle()); // a JSON string holding JSON
        assertEquals("u", FastJsonUtil.getBean(REPLY, "body", "data", UrlVO.class).getUrl());
        // A null inner key reads the outer object itself, here the header.
        assertEquals("000000", FastJsonUtil.getBean(REPLY, "header", null, HeaderVO.class)
                .getRetCode());
        assertEquals("l2", FastJsonUtil.getListBean(REPLY, "list", UrlVO.class).get(1).getTitle());
        assertEquals("l1", FastJsonUtil.getListBean(REPLY, "body", "list", UrlVO.class).get(0).getTitle());
    }

    @Test
    public void getStringNullMissingKeyAndBadJson() {
        assertEquals("u", JSON.parseObject(FastJsonUtil.getString(REPLY, "data")).getString("url"));
        // An explicit null member gives the text "null", while an absent key gives a real null.
        assertEquals("null", FastJsonUtil.getString(REPLY, "none"));
        assertNull(FastJsonUtil.getString(REPLY, "missing"));
        assertNull(FastJsonUtil.getString("not json", "data"));
        assertNull(FastJsonUtil.getBean("{\"header\":{}}", UrlVO.class));
        assertNull(FastJsonUtil.getBean(REPLY, "missing", UrlVO.class));
        assertNull(FastJsonUtil.getListBean("<html>", UrlVO.class));
    }
}
