/*
 * Salary reply for one month: the inherited page of SalaryBean records plus a TeacherPayment
 * summary bound by MonthSalaryDetailActivity.
 */
package com.valmeren.teacher.user.salary;

import com.valmeren.teacher.network.PageBean;

public class PaymentMonthBean extends PageBean<SalaryBean> {
    public TeacherPayment teacherPayment;

    public static class TeacherPayment {
        public int amount;
        public int salary;
        public int otherAmount;
        public int checkinNum;
        public int confirmNum;
    }
}
