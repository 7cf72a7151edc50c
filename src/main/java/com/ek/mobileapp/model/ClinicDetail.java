package com.ek.mobileapp.model;

/**
 * 预约记录
 */
public class ClinicDetail {
}
