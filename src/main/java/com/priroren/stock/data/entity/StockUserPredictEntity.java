/*
 * Holds a prediction state: int flags canChoose, isShow, hasPredict and predictDirection, up and
 * down rates and a date as strings, plus a code and a message. isSuccess is the only logic, and it
 * depends on the code string alone.
 */
package com.priroren.stock.data.entity;

public class StockUserPredictEntity {

    /**
     * canChoose : 1
     * code : 0
     * downRate :
     * hasPredict : 0
     * hqDate : 20191028
     * isShow : 0
     * upRate :
     * message :
     */

    private int canChoose;
    /**1成功*/
    private String code;

    /**
     * Int flags read 0 when never set, which is also the value the sample shows for isShow and
     * hasPredict.
     */
    private int isShow;
    private int hasPredict;
    private String upRate;
    /**
     * Both rates are strings and can be empty, as in the sample, so callers should not parse them
     * blindly.
     */
    private String downRate;

    /**
     * Not in the sample above; it reads 0 when the payload never sets it.
     */
    private int predictDirection;

    public int getPredictDirection() {
        return predictDirection;
    }

    public void setPredictDirection(int predictDirection) {
        this.predictDirection = predictDirection;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * True only for the exact string "1"; "0" (as in the sample), null or any other text gives
     * false, and calling equals on the literal avoids a null dereference.
     */
    public boolean isSuccess(){
       return "1".equals(code);
    }

    /**
     * Kept as the string received, not parsed into a date.
     */
    private String hqDate;
    private String message;


    public int getCanChoose() {
        return canChoose;
    }

    public void setCanChoose(int canChoose) {
        this.canChoose = canChoose;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDownRate() {
        return downRate;
    }

    public void setDownRate(String downRate) {
        this.downRate = downRate;
    }

    public int getHasPredict() {
        return hasPredict;
    }

    public void setHasPredict(int hasPredict) {
        this.hasPredict = hasPredict;
    }

    public String getHqDate() {
        return hqDate;
    }

    public void setHqDate(String hqDate) {
        this.hqDate = hqDate;
    }

    public String getUpRate() {
        return upRate;
    }

    public void setUpRate(String upRate) {
        this.upRate = upRate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
