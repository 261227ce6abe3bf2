/*
 * Turns subtitle data into timed cues and finds the cue for a playback position. fetchSubtitles
 * passes the subtitle URL to the native security call, hands the result to NativeResponseHelper
 * with a product and time tag, and reads the output as JSON into a list. parseSubtitles instead
 * reads numbered text blocks that each have a time range line, and uses parseTimestamp for the
 * millisecond bounds. findSubtitleIndex runs a binary search over either list, so the cues must be
 * sorted by time.
 */
package com.cynonor.goodfm.utils

import com.cynonor.goodfm.helper.NativeResponseHelper
import com.cynonor.goodfm.model.SubtitleInfo
import com.cynonor.goodfm.model.SubtitleInfoForLine
import com.solbeno.security.NRSecurityNative
import com.solbeno.security.ProductLine
import java.io.BufferedReader
import java.io.StringReader

class SubtitleUtils {

    companion object {

        fun fetchSubtitles(subtitleUrl: String?, productId: String?, timetag: Long) : List<SubtitleInfo>? {

            try {
                val encryptedContent =
                    NRSecurityNative.getDecryptedContent(ProductLine.GF.description, subtitleUrl)
                // The tag joins productId and timetag with a bar, so product 7 at 1500 gives
                // "7|1500", and a null productId becomes the text null.
                val decryptedContent = NativeResponseHelper.handleResponse(
                    encryptedContent,
                    "${productId}|$timetag",
                    "getDecryptedContent"
                )

                // A null result is parsed as an empty string. Any failure here or in the native
                // calls is printed, and the method returns null.
                val subtitleInfoForLine =
                    JsonUtils.getObject(decryptedContent ?: "", SubtitleInfoForLine::class.java)

                subtitleInfoForLine?.run {
                    return subtitles
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun findSubtitleIndex(
            subtitles: List<SubtitleInfo>?, timeInMs: Long
        ): Int {

            if (subtitles.isNullOrEmpty()) return -1
            var leftPos = 0

            var midPos: Int
            var rightPos = subtitles.size - 1


            // Both ends of a cue count as inside. For a cue from 1000 to 2000, the times 1000,
            // 1500 and 2000 return its index, 999 moves the search left and 2001 moves it right.
            while (leftPos <= rightPos) {
                midPos = (leftPos + rightPos) / 2

                val item = subtitles[midPos]
                try {
                    // A cue with a negative bound stops the search, which then returns -1 even if
                    // another cue would match.
                    if (item.point_begin_ms < 0 || item.point_end_ms < 0) {
                        break
                    }

                    if (timeInMs < item.point_end_ms) {
                        if (timeInMs >= item.point_begin_ms) {
                            return midPos
                        } else {
                            rightPos = midPos - 1
                            continue
                        }
                    } else if (timeInMs > item.point_begin_ms) {
                        if (timeInMs <= item.point_end_ms) {
                            return midPos
                        } else {
                            leftPos = midPos + 1
                            continue
                        }
                    } else if (timeInMs >= item.point_begin_ms && timeInMs <= item.point_end_ms) {
                        return midPos
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    continue
                }
            }
            return -1
        }


        /**
         * 解析字幕数据
         */
        fun parseSubtitles(str: String): MutableList<SubtitleInfo> {

            val br = BufferedReader(StringReader(str))

            // This is the index of the next expected cue. A line counts as a cue number only if it
            // equals this value, which starts at 0 and rises by one for each accepted cue.
            var number = 0
            val subtitles: MutableList<SubtitleInfo> = ArrayList()

            try {
                var subtitle = SubtitleInfo()

                var line = br.readLine()
                label@ while (line != null) {
                    var lineTemp: String? = line.trim()
                    if (lineTemp!!.isNotEmpty()) {
                        var step = 0
                        try {
                            // A non-numeric or out-of-order line leaves step at 0, so the loop
                            // further down skips its block.
                            if (Integer.parseInt(lineTemp) != number) {
                                throw Exception()
                            } else {
                                number++
                                step = 1
                            }
                        } catch (e: Exception) {

                        }

                        if (step == 1) {
                            try {
                                // The first and last 12 characters of the time line are the begin
                                // and the end, so "00:00:01,500 --> 00:00:03,000" yields 1500 and
                                // 3000. If this fails, step stays at 1 and no text is read.
                                lineTemp = br.readLine().trim()
                                val timestampBegin = lineTemp.substring(0, 12)
                                val timestampEnd = lineTemp.substring(lineTemp.length - 12)


                                val startTime: Long =
                                    parseTimestamp("hh:mm:ss,ms", timestampBegin)
                                val endTime: Long =
                                    parseTimestamp("hh:mm:ss,ms", timestampEnd)
                                subtitle.point_begin_ms = startTime
                                subtitle.point_end_ms = endTime
                                step++
                            } catch (e: Exception) {

                            }
                        }

                        if (step == 2) {
                            try {

                                // Text lines are joined with no separator up to the next blank
                                // line or the end of input. A cue is added to the list only here.
                                var last: String? = ""
                                lineTemp = br.readLine()
                                while (lineTemp != null && lineTemp.isNotEmpty()) {
                                    last += lineTemp
                                    lineTemp = br.readLine()
                                }
                                subtitle.content = last
                                subtitles.add(subtitle)
                            } catch (e: NullPointerException) {
                                break@label
                            }
                        }


                        // Skips the remaining non-empty lines of a rejected block, then creates a
                        // new object, because the added cue is held by reference and would
                        // otherwise be overwritten. Reading past the end of input throws here and
                        // ends parsing.
                        try {
                            while (lineTemp != null && lineTemp.isNotEmpty()) {
                                lineTemp = br.readLine().trim()
                            }
                            subtitle = SubtitleInfo()
                        } catch (e: NullPointerException) {
                            break@label
                        }
                    }
                    line = br.readLine()
                }

            } finally {
                br.close()
            }
            return subtitles
        }

        /**
         * Only the "hh:mm:ss,ms" pattern, matched without regard to case, is read, by fixed
         * character positions; any other pattern gives 0. For "00:02:05,250" the sum is 2*60000 +
         * 5*1000 + 250 = 125250. A non-digit field throws, and parseSubtitles swallows the error.
         */
        fun parseTimestamp(regex: String, timeString: String): Long {
            return if (regex.equals("hh:mm:ss,ms", ignoreCase = true)) {
                //01:46:37,000 1小时46分钟37秒,0毫秒
                val hours = timeString.substring(0, 2).toInt()
                val minutes = timeString.substring(3, 5).toInt()
                val seconds: Int = timeString.substring(6, 8).toInt()
                val ms: Int = timeString.substring(9, 12).toInt()
                (hours * 3600000.toLong()) + (minutes * 60000).toLong() + seconds * 1000L + (ms)
            } else {
                0L
            }
        }

    }
}
