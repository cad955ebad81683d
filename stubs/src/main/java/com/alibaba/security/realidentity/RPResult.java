// Stand-in for the Alibaba Cloud real-person verification result (own code written from its callers).
package com.alibaba.security.realidentity;

public enum RPResult { AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT }
