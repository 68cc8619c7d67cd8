/*
 * Product model shared by the list, home and details replies. It has setters for the id, name,
 * image, units and discount but not for the rating fields, so only those five can change after
 * parsing. It is Serializable, and its Unit entries are Serializable too, so a whole Product can
 * be written with Java serialization as long as the list instance it holds is serializable.
 */
package com.bravador.alothaimuser.Models.ProductListResponse;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A product of a list, with its units and its discount.
 */
public class Product implements Serializable {

    private Integer id;
    private String name;
    private String image;
    /**
     * The rating value arrives as text under the rates_value key.
     */
    @SerializedName("rates_value")
    private String ratesValue;
    @SerializedName("rates_count")
    private Integer ratesCount;
    private List<Unit> units;
    private Double discount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRatesValue() {
        return ratesValue;
    }

    public Integer getRatesCount() {
        return ratesCount;
    }

    public List<Unit> getUnits() {
        return units;
    }

    public void setUnits(List<Unit> units) {
        this.units = units;
    }

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }
}
