/*
 * Holds one contract commodity entry: its period dates, total and remaining counts, contract and
 * commodity identifiers, and names, each with one getter and one setter. Dates and codes are text;
 * counts and numeric ids are ints.
 */
package com.dravitor.exercisefitboss.bean;

public class QuanYiBean {

    /**
     * start_date : 20180312
     * end_date : 20180412
     * total : 5
     * remain_vacate_total : 5
     * class_hour : 5
     * remain_class_hour : 5
     * contract_commodity_id : 1
     * contract_info_id : 1
     * contract_code : NT-HPSY00000001-001
     * comm_code : HXSY00000001
     * comm_name : 红牛私教
     * comm_id : 1
     * privateteach_id : HP 100000372678
     * contract_start_date : 20180123
     * contract_end_date : 20180123
     */

    private String start_date;
    private String end_date;
    /**
     * The counts are ints, so a missing key reads as 0 and cannot be told apart from a real zero;
     * the sample shows 5 for each.
     */
    private int total;
    private int remain_vacate_total;
    private int class_hour;
    private int remain_class_hour;
    private int contract_commodity_id;
    private int contract_info_id;
    /**
     * contract_code and comm_code are codes that mix letters, digits and dashes, as in the sample,
     * so they stay strings.
     */
    private String contract_code;
    private String comm_code;
    private String comm_name;
    private int comm_id;
    /**
     * privateteach_id is text and may hold a space, as in the sample "HP 100000372678", so it
     * can't be parsed as a number.
     */
    private String privateteach_id;
    /**
     * contract_start_date and contract_end_date are equal in the sample (20180123), so an end
     * equal to the start does occur.
     */
    private String contract_start_date;
    private String contract_end_date;
    /**
     * privateteach_data_name and remain_total do not appear in the sample keys; when absent they
     * stay null and 0.
     */
    private String privateteach_data_name;

    /**
     * Accessors keep the snake_case key (getEnd_date), so JavaBeans naming yields the property
     * end_date, the same as the field and the key.
     */
    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getPrivateteach_data_name() {
        return privateteach_data_name;
    }

    public void setPrivateteach_data_name(String privateteach_data_name) {
        this.privateteach_data_name = privateteach_data_name;
    }

    public int getClass_hour() {
        return class_hour;
    }

    public void setClass_hour(int class_hour) {
        this.class_hour = class_hour;
    }

    public String getComm_code() {
        return comm_code;
    }

    public void setComm_code(String comm_code) {
        this.comm_code = comm_code;
    }

    public int getComm_id() {
        return comm_id;
    }

    public void setComm_id(int comm_id) {
        this.comm_id = comm_id;
    }

    public String getContract_start_date() {
        return contract_start_date;
    }

    public void setContract_start_date(String contract_start_date) {
        this.contract_start_date = contract_start_date;
    }

    public String getContract_end_date() {
        return contract_end_date;
    }

    public void setContract_end_date(String contract_end_date) {
        this.contract_end_date = contract_end_date;
    }

    public String getPrivateteach_id() {
        return privateteach_id;
    }

    public void setPrivateteach_id(String privateteach_id) {
        this.privateteach_id = privateteach_id;
    }

    public String getComm_name() {
        return comm_name;
    }

    public void setComm_name(String comm_name) {
        this.comm_name = comm_name;
    }

    public int getRemain_vacate_total() {
        return remain_vacate_total;
    }

    public void setRemain_vacate_total(int remain_vacate_total) {
        this.remain_vacate_total = remain_vacate_total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public int getRemain_total() {
        return remain_total;
    }

    public void setRemain_total(int remain_total) {
        this.remain_total = remain_total;
    }

    /**
     * Declared after its accessors, which is legal in Java; fastjson still binds it to the
     * remain_total key.
     */
    private int remain_total;

    public int getContract_info_id() {
        return contract_info_id;
    }

    public void setContract_info_id(int contract_info_id) {
        this.contract_info_id = contract_info_id;
    }

    public int getRemain_class_hour() {
        return remain_class_hour;
    }

    public void setRemain_class_hour(int remain_class_hour) {
        this.remain_class_hour = remain_class_hour;
    }

    public int getContract_commodity_id() {
        return contract_commodity_id;
    }

    public void setContract_commodity_id(int contract_commodity_id) {
        this.contract_commodity_id = contract_commodity_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
