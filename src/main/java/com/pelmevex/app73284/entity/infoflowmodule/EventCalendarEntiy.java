package com.pelmevex.app73284.entity.infoflowmodule;

/**
 * Module "event calendar" of an info flow. No screen reads its fields yet.
 */
public class EventCalendarEntiy {
}
