/*
 * Groups Book lists into three public fields: female, male and unknown.
 */
package com.cynonor.goodfm.model;

import com.cynonor.goodfm.db.entity.Book;

import java.io.Serializable;
import java.util.List;

public class InnerModel implements Serializable {

    private static final long serialVersionUID = -1200152083145118452L;
    public List<Book> female;
    public List<Book> male;
    public List<Book> unknown;
}
