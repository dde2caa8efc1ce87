/*
 * A plain value holder for one city's data: its name, landline and another phone number, latitude
 * and longitude, plus the message and response code that came with it. Each field is private with
 * a read-only getter, and no method here assigns any of them. equals and hashCode compare the same
 * seven fields, so two instances with equal contents behave as the same key in hash-based
 * collections.
 */
package com.app.nebby_user.home;

import java.util.Objects;

public final class HomeCityModal {
    private String ctyNm;
    private String landLine;
    private double lat;
    private double lng;
    private String message;
    private int responseCode;
    private String skrPhn;

    public final String getCtyNm() {
        return this.ctyNm;
    }

    public final String getLandLine() {
        return this.landLine;
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Two instances are equal only when all seven fields match: strings by Objects.equals, so two
     * nulls match, and doubles by Double.compare, which counts NaN as equal to NaN but 0.0 as
     * different from -0.0.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HomeCityModal) {
                HomeCityModal modal = (HomeCityModal) other;
                if (Objects.equals(this.message, modal.message) && this.responseCode == modal.responseCode
                        && Objects.equals(this.landLine, modal.landLine) && Objects.equals(this.skrPhn, modal.skrPhn)
                        && Objects.equals(this.ctyNm, modal.ctyNm) && Double.compare(this.lat, modal.lat) == 0
                        && Double.compare(this.lng, modal.lng) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int getResponseCode() {
        return this.responseCode;
    }

    public final String getSkrPhn() {
        return this.skrPhn;
    }

    /**
     * Folds the fields in the same order equals checks them, multiplying by 31 between steps; a
     * null string adds 0 and each double adds its 64-bit pattern with the high and low halves
     * XORed. An instance whose fields are all null or zero therefore hashes to 0.
     */
    @Override
    public int hashCode() {
        String message = this.message;
        int hash = ((message != null ? message.hashCode() : 0) * 31 + this.responseCode) * 31;
        String landLine = this.landLine;
        int hash1 = (hash + (landLine != null ? landLine.hashCode() : 0)) * 31;
        String skrPhn = this.skrPhn;
        int hash2 = (hash1 + (skrPhn != null ? skrPhn.hashCode() : 0)) * 31;
        String ctyNm = this.ctyNm;
        int hash3 = (hash2 + (ctyNm != null ? ctyNm.hashCode() : 0)) * 31;
        long latBits = Double.doubleToLongBits(this.lat);
        long lngBits = Double.doubleToLongBits(this.lng);
        return (hash3 + (int) (latBits ^ latBits >>> 32)) * 31
                + (int) (lngBits ^ lngBits >>> 32);
    }

    @Override
    public String toString() {
        return new StringBuilder("HomeCityModal(message=").append(this.message).append(", responseCode=").append(this.responseCode)
                .append(", landLine=").append(this.landLine).append(", skrPhn=").append(this.skrPhn).append(", ctyNm=")
                .append(this.ctyNm).append(", lat=").append(this.lat).append(", lng=").append(this.lng).append(")").toString();
    }
}
