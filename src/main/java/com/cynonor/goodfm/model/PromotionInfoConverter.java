/*
 * Lets greenDAO store a PromotionInfo in one string column as JSON, using Gson in both directions.
 */
package com.cynonor.goodfm.model;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PromotionInfoConverter implements PropertyConverter<PromotionInfo, String> {
    @Override
    public PromotionInfo convertToEntityProperty(String databaseValue) {
        // Null maps to null both ways, so a missing promotion stays null in the database and in
        // the entity.
        if (databaseValue == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(databaseValue, PromotionInfo.class);
        }
    }

    @Override
    public String convertToDatabaseValue(PromotionInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
