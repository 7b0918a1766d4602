package com.zendero.user.widgets.sort;

import com.zendero.user.bean.ChooseCityEntity;

import java.util.Comparator;

/**
 * Orders ChooseCityEntity items by their sort letters for an indexed city list; a raw Comparator,
 * so a non-ChooseCityEntity element throws ClassCastException.
 */
public class CityComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        return compareEntities((ChooseCityEntity) o1, (ChooseCityEntity) o2);

    }

    // "@" entries sort first, "#" entries sort last, the rest by letter
    public int compareEntities(ChooseCityEntity c1, ChooseCityEntity c2) {

        int result = 0;


        // A null sort letter on either side throws here; entries with equal sort letters,
        // "@" and "#" included, compare as equal.
        if (c1.getSortLetters().equals(c2.getSortLetters())) {

            result = 0;

        } else if (c1.getSortLetters().equals("@")

                || c2.getSortLetters().equals("#")) {

            result = -1;

        } else if (c1.getSortLetters().equals("#")

                || c2.getSortLetters().equals("@")) {

            result = 1;

        } else {

            result = c1.getSortLetters().compareTo(c2.getSortLetters());

        }


        return result;

    }

}
