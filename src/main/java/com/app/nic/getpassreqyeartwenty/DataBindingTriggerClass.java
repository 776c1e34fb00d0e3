package com.app.nic.getpassreqyeartwenty;

/**
 * A class that is used to trigger data binding
 * */

public class DataBindingTriggerClass {
}
