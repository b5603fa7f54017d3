package com.altenix.fitnessgo.bean;

/**
 * The check-in history. Unused: DakaHistoryAty reads the check-in days as a list of strings.
 */
public class DakaHistory {
}
