/*
 * Holds one registration status string; getRegisterStatus and setRegisterStatus read and write the
 * field named status.
 */
package com.cynonor.goodfm.model;

import java.io.Serializable;

/**
 * 注册邮箱模型
 *
 */
public class EmailModel implements Serializable {


    private static final long serialVersionUID = 4585363208220891678L;

    private String status;

    public String getRegisterStatus() {
        return status;
    }

    public void setRegisterStatus(String status) {
        this.status = status;
    }
}
