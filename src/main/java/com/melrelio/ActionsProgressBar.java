/*
 * Lists the statistic kinds a progress bar can track, chosen through config.
 */
package com.melrelio;

enum ActionsProgressBar{
    MINED,KILLED,USED,PICKED_UP
}
