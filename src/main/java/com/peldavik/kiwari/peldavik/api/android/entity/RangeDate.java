/*
 * Represents a span of day offsets from now, where -1 leaves an end open, and checks whether a
 * timestamp's age in days falls inside it. Each bounded end is also turned into a Date that many
 * days from the moment of construction.
 */
package com.peldavik.kiwari.peldavik.api.android.entity;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class RangeDate {

    private int from;
    private int to;
    private Date dateFrom;
    private Date dateTo;

    /**
     * from = -1 to = 1
     * is all before 1
     *
     * from = 1 to = -1
     * is all after 1
     */
    public RangeDate(int from, int to) throws IllegalArgumentException {
        this.from = from;
        this.to = to;
        // Valid pairs have from below to, or an open to: (0,7) and (3,-1) pass, while (5,3)
        // throws.
        if (!(from<to)&&to!=-1){
            throw new IllegalArgumentException("from must be more than to");
        }

        if (from!=-1) {
            Calendar dateFrom = Calendar.getInstance();
            dateFrom.add(Calendar.DATE, this.from);
            this.dateFrom = dateFrom.getTime();
        }

        if (to!=-1) {
            Calendar dateTo = Calendar.getInstance();
            dateTo.add(Calendar.DATE, this.to);
            this.dateTo = dateTo.getTime();
        }
    }

    public static void main(String[] args){
        RangeDate rangeDate = new RangeDate(-1,1);
        System.out.println(rangeDate.isRangeDayBetween(System.currentTimeMillis(),1572211230L));
    }

    // current is in milliseconds, checkingDate in seconds
    public boolean isRangeDayBetween(long current, long checkingDate){
        // Both times are cut to whole days since the epoch in UTC before subtracting, so one
        // minute either side of midnight counts as 1 day.
        long day_difference =
                TimeUnit.DAYS.convert(current,TimeUnit.MILLISECONDS) -
                TimeUnit.DAYS.convert(checkingDate, TimeUnit.SECONDS);

        System.out.println(
                day_difference);
        // An open start accepts ages strictly above to: (-1,30) takes 31 days but not 30.
        if (from==-1&&to<day_difference){
            return true;
        }

        if (to==-1&&from>day_difference){
            return true;
        }

        // Closed ranges include both ends: (0,7) takes ages 0 through 7.
        if (from!=-1&&to!=-1&&from<=day_difference&&to>=day_difference){
            return true;
        }

        return false;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    @Override
    public boolean equals(Object obj) {
       if (obj instanceof RangeDate){
           RangeDate rangeDate = (RangeDate)obj;
           if(rangeDate.from==from&&rangeDate.to==to){
               return true;
           }else{
               return false;
           }
       }else{
           return super.equals(obj);
       }
    }
}
