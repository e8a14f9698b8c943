package scanner

import charclass.CharClasses
import highlight.ScanResult
import highlight.TextRange
import lexicon.Lexicon
import util.doesOverlap
import util.getStartingIndicesOfAWord
import util.isInvalidNumSpace
import util.toIntRanges

object CodeScanner {
    var state : SharedState? = null
    var enabled : Boolean = false

    /**
     * Each returned range's end is one past its last covered character, e.g. TextRange(j, j + 1)
     * for one character.
     */
    fun scan(code: String,
             keywords: Set<String>
    ): ScanResult {

        val numIndices : MutableSet<TextRange> = mutableSetOf()
        val startIndices : MutableList<Int> = mutableListOf()

        for(s in Lexicon.numberStarts) {
            startIndices.addAll(
                getStartingIndicesOfAWord(code, s)
            )
        }

        // Each range runs from its start token up to the next character rejected by isInvalidNumSpace
        for(start in startIndices) {
            // Stays code.length only when no character in code is rejected by isInvalidNumSpace.
            var cut : Int = code.length
            for(i in code.indices) {
                if(code[i].isInvalidNumSpace()) {
                    var j : Int = start

                    while(code.getOrNull(j) != null) {
                        if(code.getOrNull(j)?.isInvalidNumSpace() == true) {
                            break
                        }
                        j++
                    }
                    cut = j
                    break
                }
            }
            // The end equals cut, e.g. start 4 and cut 7 give TextRange(4, 7).
            numIndices.add(
                TextRange(start,cut - start + start)
            )
        }

        val stringIndices : MutableSet<TextRange> = mutableSetOf()

        val toInitRange : MutableList<IntRange> = mutableListOf()

        val initStart : MutableList<Int> = mutableListOf()

        val initEnd : MutableList<Int> = mutableListOf()

        for(st in Lexicon.rangeDelimiters) {
            initStart.addAll(
                getStartingIndicesOfAWord(code, st.first)
            )
            initEnd.addAll(
                getStartingIndicesOfAWord(code, st.second).map {
                    // Shifted past the closing token, e.g. a one-character closer at 9 gives 10,
                    // so the range covers the delimiter.
                    it + st.second.length
                }
            )

        }

        // Starts and ends are paired by list position across all delimiter kinds; extra entries on
        // the longer list are dropped, and empty lists give no ranges.
        for (i in 0..minOf(initStart.size, initEnd.size) - 1) {
            toInitRange.add(
                IntRange(initStart[i], initEnd[i])
            )
        }

        for(i in toInitRange) {
            stringIndices.add(
                TextRange(
                    start = i.first,
                    end = i.last
                )
            )
        }

        var allInitRanges : Set<IntRange> = (numIndices + stringIndices).toIntRanges()

        val pairedIndices : MutableSet<TextRange> = mutableSetOf()

        // Occurrences outside the known ranges are paired up two by two
        for (x in Lexicon.pairedTokens) {
            val ogIndices = getStartingIndicesOfAWord(code , x)
            val finIndices : MutableList<Int> = mutableListOf()

            for (j in ogIndices) {
                var ok = true
                for (k in allInitRanges) {
                    // An occurrence is kept only if its own character lies in no number or string
                    // range.
                    if (k.doesOverlap(IntRange(j, j))) {
                        ok = false
                        break
                    }
                }
                if (ok) {
                    finIndices.add(j)
                }
            }
            if (finIndices.isNotEmpty()) {
                // Survivors pair as (0,1), (2,3) and so on; an odd last one has no partner and is
                // skipped.
                for (i in finIndices.indices.step(2)) {
                    if (finIndices.getOrNull(i + 1) != null) {
                        val temp = IntRange(finIndices[i], finIndices[i + 1])

                        val isNotInAnyRange = allInitRanges.none { otherRange ->
                            otherRange.doesOverlap(temp)
                        }
                        if (isNotInAnyRange) {
                            pairedIndices.add(TextRange(finIndices[i], finIndices[i + 1] + 1))
                        }
                    }
                }
            }
        }

        // Rebuilt with the pairs so keyword matches inside them are dropped below.
        allInitRanges = (numIndices + stringIndices + pairedIndices).toIntRanges()
        val filt = mutableListOf<Char>()

        // Distinct characters, so each delimiter is searched once.
        for(char in code.asSequence().toSet()) {
            if(char.toString() in Lexicon.delimiters) {
                filt.add(char)
            }
        }

        val delimIndices : MutableSet<TextRange> = mutableSetOf()

        for (i in filt) {
            val k = getStartingIndicesOfAWord(code, i.toString())
            for (j in k) {
                delimIndices.add(
                    TextRange(j, j+1)
                )
            }
        }


        val specIndices = mutableSetOf<TextRange>()

        val unfiltEls = code.asSequence()
            .map { it.toString() }
            .filter { it in Lexicon.delimiters }
            .filter { it !in Lexicon.separators }
            .filter { it !in Lexicon.pairedTokens }

        for(x in unfiltEls) {
            val ind = getStartingIndicesOfAWord(code, x)
            for (i in ind) {
                if(!code[i].isWhitespace()) {
                    specIndices.add(
                        TextRange(i, i+1)
                    )
                } else {
                    // The first whitespace occurrence stops this token's loop; later occurrences
                    // are not added.
                    break
                }
            }
        }

        val blnIndices = mutableSetOf<TextRange>()

        // Pieces between separators, with spaces and tabs trimmed, count only if they equal a
        // keyword.
        val blnls = code.split(*Lexicon.separators.toTypedArray(), ignoreCase = true).asSequence()
            .filter { it !in Lexicon.pairedTokens }
            .map { it.trim() }
            .map { it.trim('\t') }
            .filter { it in keywords }
            .toSet()

        for(x in blnls) {
            val indexesOfx = getStartingIndicesOfAWord(code, x)
            val indicesOfxFiltered = indexesOfx.filter { index ->
                allInitRanges.none { range ->
                    index in range
                }
            }

            val perfectIndices = mutableListOf<Int>()

            for (i in indicesOfxFiltered) {
                // A match at the last index, or one covering the whole code, skips the neighbour
                // checks.
                if (i == code.lastIndex || code.length == x.length) {
                    perfectIndices.add(i)
                    continue
                }

                // Both neighbours are clamped; at i == 0, p is the match's own first character, so
                // that branch ignores p.
                val p = code[maxOf(i - 1, 0)]
                val n = code[minOf(x.length + i, code.lastIndex)]

                val hasPrecedingLetter = if (i == 0) {
                    n.isDigit() || n.isLetter()
                } else {
                    // A following letter counts only when the match does not end the code.
                    p.isLetter() || n.isDigit() || (x.length + i <= code.lastIndex && n.isLetter())
                }

                if (!hasPrecedingLetter) {
                    perfectIndices.add(i)
                }
            }
            for (i in perfectIndices) {
                blnIndices.add(
                    TextRange(i, i + x.length)
                )
            }
        }

        val purePossibleInts = mutableSetOf<String>()
        var ind = mutableSetOf<TextRange>()
        // "." is not a separator here, so a token like 3.14 stays whole.
        val g = code.split(*Lexicon.separators.filter { it != "." }.toTypedArray(), ignoreCase = false).asSequence()
            .filterNot { it in purePossibleInts }
            .filter { it.isNotEmpty() }
            .filter { token -> token.any { it.isDigit() } }


        for(x in g) {
            val respect = getStartingIndicesOfAWord(code, x)
            var allChecked = true
            for (i in respect) {
                var breakReq = false
                // An occurrence needs a separator or the end just after it, and a separator or
                // index 0 just before it.
                breakReq = breakReq || (i + x.length > code.lastIndex) || (code.getOrNull(i + x.length)?.let { it.toString() in Lexicon.separators } == true)
                breakReq = breakReq && (i >= 0) && (i == 0 || code.getOrNull(maxOf(i - 1, 0))?.let { it.toString() in Lexicon.separators } == true)

                if (!(breakReq)) {
                    // One failing occurrence stops the token, but ranges already added for it stay
                    // in ind.
                    allChecked = false
                    break
                }

                var numLength = x.length
                val wellFilt = x.lowercase().filter { it.isLetter() }

                if (x.lowercase().startsWith("0x")) {
                    numLength = 2
                    val hexa = x.lowercase().substring(2)
                    for (j in hexa) {
                        if (j.isDigit() || j in CharClasses.hexLetters) numLength++
                        else break
                    }
                }
                else if (x.lowercase().startsWith("0b")) {
                    numLength = 2
                    val binary = x.lowercase().substring(2)
                    for (j in binary) {
                        if (j == '0' || j == '1') numLength++
                        else break

                    }
                }
                else {
                    // Length is 1 plus the count of digits, symbols and suffixes anywhere in the
                    // token, plus one for "e+".
                    if (CharClasses.numberLetters.any { wellFilt.contains(it) }) {
                        numLength = 1

                        numLength += x.lowercase().count { it.isDigit() }
                        numLength += x.lowercase().count { it in CharClasses.numberSymbols }
                        numLength += x.lowercase().count { it in CharClasses.numberSuffixes }

                        if ("e+" in x.lowercase()) numLength++
                    }
                    else {
                        val wellFilt1 = x.lowercase().filter { it.isDigit() || it in CharClasses.numberSymbols || it in CharClasses.numberLetters || it in CharClasses.numberSuffixes }
                        numLength = wellFilt1.length
                    }
                }
                ind.add(
                    TextRange(i, i + numLength)
                )
            }
            // A token whose occurrences all passed is not scanned again
            if (allChecked) {
                purePossibleInts.add(x)
            }
        }
        ind = ind.toMutableSet()

        val dotCom : MutableSet<TextRange> = mutableSetOf()
        val excludedDots = emptyList<String>()

        var dots = code.split(*Lexicon.separators.toTypedArray(), ignoreCase = false).asSequence()
            .filter { '@' in it }
            .filter { it !in excludedDots }
            .filter { "\t" !in it }

        for (dot in dots) {
            val dotOccurs = getStartingIndicesOfAWord(code , dot)
            for (dotInd in dotOccurs) {
                val atLex = dot.indexOf('@')
                val atSign = dotInd + atLex
                val atEndLex = dot.length + atSign - atLex
                // For "a@b" found at 10: atSign 11, end 3 + 11 - 1 = 13.
                dotCom.add(TextRange(atSign, atEndLex))
            }
        }

        return ScanResult(
            delimIndices.toSet(),
            specIndices.toSet(),
            blnIndices.toSet(),
            pairedIndices,
            ind.toSet(),
            numIndices.toSet(),
            stringIndices.toSet(),
            dotCom.toSet(),
            false
        )

    }
}
