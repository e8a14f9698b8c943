/*
 * Splits source text into highlight ranges and returns them grouped by kind in a ScanResult.
 * Comment ranges are built first, from line-comment tokens and from start/end delimiter pairs.
 * String ranges come next, but only from quote occurrences outside comments. The covered set is
 * then rebuilt with strings, and keyword matches inside it are dropped. Delimiters, special
 * characters, numbers and annotations are each found by their own rules and are not filtered
 * against the covered set.
 */
package scanner

import charclass.CharClasses
import highlight.ScanResult
import highlight.TextRange
import lexicon.Lexicon
import util.doesOverlap
import util.getStartingIndicesOfAWord
import util.isLineBreak
import util.toIntRanges

object CodeScanner {
    /**
     * The phases run in a fixed order because each string pass reads coveredRanges from comments,
     * and keyword filtering reads it again after strings are added.
     */
    fun scan(code: String,
             keywords: Set<String>
    ): ScanResult {

        val lineCommentRanges : MutableSet<TextRange> = mutableSetOf()
        val lineCommentStarts : MutableList<Int> = mutableListOf()

        // Start indices from every line-comment token go into one list, so a position found by two
        // overlapping tokens produces two ranges.
        for(s in Lexicon.lineCommentStarts) {
            lineCommentStarts.addAll(
                getStartingIndicesOfAWord(code, s)
            )
        }

        // Each range runs from its start token up to the next line break
        for(start in lineCommentStarts) {
            // Stays code.length only when code has no line break.
            var cut : Int = code.length
            for(i in code.indices) {
                if(code[i].isLineBreak()) {
                    // Walks forward from the start token to the first line break or the end of
                    // code. For example, a comment at 4 with a break at 9 gives TextRange(4, 9).
                    var j : Int = start

                    while(code.getOrNull(j) != null) {
                        if(code.getOrNull(j)?.isLineBreak() == true) {
                            break
                        }
                        j++
                    }
                    cut = j
                    break
                }
            }
            lineCommentRanges.add(
                TextRange(start, cut)
            )
        }

        val blockCommentRanges : MutableSet<TextRange> = mutableSetOf()

        val blockCommentSpans : MutableList<IntRange> = mutableListOf()

        val blockStarts : MutableList<Int> = mutableListOf()

        val blockEnds : MutableList<Int> = mutableListOf()

        // Starts and ends from all pairs share two lists. Each end index is moved past its token,
        // so for an end token of length 2 found at 20 the list holds 22.
        for(delimiterPair in Lexicon.rangeDelimiters) {
            blockStarts.addAll(
                getStartingIndicesOfAWord(code, delimiterPair.first)
            )
            blockEnds.addAll(
                getStartingIndicesOfAWord(code, delimiterPair.second).map {
                    it + delimiterPair.second.length
                }
            )

        }

        // Starts and ends are matched by list position, not by nesting or kind. Entries beyond the
        // shorter list get no range.
        for (i in 0..minOf(blockStarts.size, blockEnds.size) - 1) {
            blockCommentSpans.add(
                IntRange(blockStarts[i], blockEnds[i])
            )
        }

        // i.last equals the shifted end index, so the end token itself lies inside the range.
        for(i in blockCommentSpans) {
            blockCommentRanges.add(
                TextRange(
                    start = i.first,
                    end = i.last
                )
            )
        }

        // At this point only comments are covered, so string detection skips quotes that fall
        // inside them.
        var coveredRanges : Set<IntRange> = (lineCommentRanges + blockCommentRanges).toIntRanges()

        val stringRanges : MutableSet<TextRange> = mutableSetOf()

        // Occurrences outside the known ranges are paired up two by two
        for (quote in Lexicon.pairedTokens) {
            val occurrences = getStartingIndicesOfAWord(code , quote)
            val uncovered : MutableList<Int> = mutableListOf()

            for (j in occurrences) {
                var ok = true
                for (k in coveredRanges) {
                    // An occurrence is kept only if its own character lies in no number or string
                    // range.
                    if (k.doesOverlap(IntRange(j, j))) {
                        ok = false
                        break
                    }
                }
                if (ok) {
                    uncovered.add(j)
                }
            }
            if (uncovered.isNotEmpty()) {
                // Uncovered occurrences are paired in order as (0,1), (2,3) and so on. A trailing
                // odd occurrence is left unpaired and gets no string range.
                for (i in uncovered.indices.step(2)) {
                    if (uncovered.getOrNull(i + 1) != null) {
                        val pair = IntRange(uncovered[i], uncovered[i + 1])

                        // Both quotes can be uncovered while the span between them still crosses a
                        // comment. Such a pair is rejected.
                        val isNotInAnyRange = coveredRanges.none { otherRange ->
                            otherRange.doesOverlap(pair)
                        }
                        if (isNotInAnyRange) {
                            // The end is one past the closing quote. Quotes at 2 and 4 in a "x" b
                            // give TextRange(2, 5).
                            stringRanges.add(TextRange(uncovered[i], uncovered[i + 1] + 1))
                        }
                    }
                }
            }
        }

        // The covered set now includes strings as well as comments. From here on it is only used
        // to filter keyword indices.
        coveredRanges = (lineCommentRanges + blockCommentRanges + stringRanges).toIntRanges()
        val delimiterChars = mutableListOf<Char>()

        // Each distinct character is tested once against Lexicon.delimiters, and then every
        // occurrence of it becomes a one-character range.
        for(char in code.asSequence().toSet()) {
            if(char.toString() in Lexicon.delimiters) {
                delimiterChars.add(char)
            }
        }

        val delimiterRanges : MutableSet<TextRange> = mutableSetOf()

        for (i in delimiterChars) {
            val k = getStartingIndicesOfAWord(code, i.toString())
            for (j in k) {
                delimiterRanges.add(
                    TextRange(j, j+1)
                )
            }
        }


        val specialCharRanges = mutableSetOf<TextRange>()

        // The sequence yields one entry per occurrence in code, not per distinct symbol. The set
        // ignores the duplicate ranges that result.
        val specialChars = code.asSequence()
            .map { it.toString() }
            .filter { it in Lexicon.delimiters }
            .filter { it !in Lexicon.separators }
            .filter { it !in Lexicon.pairedTokens }

        for(symbol in specialChars) {
            val found = getStartingIndicesOfAWord(code, symbol)
            for (i in found) {
                if(!code[i].isWhitespace()) {
                    specialCharRanges.add(
                        TextRange(i, i+1)
                    )
                } else {
                    // For a whitespace symbol, its first occurrence ends the loop, so it never
                    // adds a range.
                    break
                }
            }
        }

        val keywordRanges = mutableSetOf<TextRange>()

        // Pieces between separators are trimmed and then kept only when they exactly equal a
        // keyword, so each keyword is searched once.
        val keywordsFound = code.split(*Lexicon.separators.toTypedArray(), ignoreCase = true).asSequence()
            .filter { it !in Lexicon.pairedTokens }
            .map { it.trim() }
            .map { it.trim('\t') }
            .filter { it in keywords }
            .toSet()

        for(keyword in keywordsFound) {
            val keywordIndices = getStartingIndicesOfAWord(code, keyword)
            // IntRange membership is inclusive, so an index equal to a covered range's last value
            // also counts as covered.
            val uncoveredIndices = keywordIndices.filter { index ->
                coveredRanges.none { range ->
                    index in range
                }
            }

            val matches = mutableListOf<Int>()

            for (i in uncoveredIndices) {
                // These cases are accepted with no neighbour check.
                if (i == code.lastIndex || code.length == keyword.length) {
                    matches.add(i)
                    continue
                }

                // Both neighbours are clamped into the string. At i == 0, p is the match's own
                // first character, which is why that branch reads only n.
                val p = code[maxOf(i - 1, 0)]
                val n = code[minOf(keyword.length + i, code.lastIndex)]

                // For if x with keyword if at 0, n is a space, so the match is kept as
                // TextRange(0, 2). For iffy, n is f, so the match is rejected.
                val joinsWord = if (i == 0) {
                    n.isDigit() || n.isLetter()
                } else {
                    // A following letter counts only when the match does not end the code.
                    p.isLetter() || n.isDigit() || (keyword.length + i <= code.lastIndex && n.isLetter())
                }

                if (!joinsWord) {
                    matches.add(i)
                }
            }
            for (i in matches) {
                keywordRanges.add(
                    TextRange(i, i + keyword.length)
                )
            }
        }

        val checkedNumbers = mutableSetOf<String>()
        val numberRanges = mutableSetOf<TextRange>()
        // The dot is not used as a split point, so 3.14 stays one token. The sequence is lazy,
        // which lets checkedNumbers skip later repeats of a token that already passed.
        val numberTokens = code.split(*Lexicon.separators.filter { it != "." }.toTypedArray(), ignoreCase = false).asSequence()
            .filterNot { it in checkedNumbers }
            .filter { it.isNotEmpty() }
            .filter { token -> token.any { it.isDigit() } }


        for(token in numberTokens) {
            val numberIndices = getStartingIndicesOfAWord(code, token)
            var allChecked = true
            for (i in numberIndices) {
                var delimited = false
                // An occurrence counts as delimited when its end reaches the end of code or is
                // followed by a separator. It must also sit at index 0 or follow a separator.
                delimited = delimited || (i + token.length > code.lastIndex) || (code.getOrNull(i + token.length)?.let { it.toString() in Lexicon.separators } == true)
                delimited = delimited && (i >= 0) && (i == 0 || code.getOrNull(maxOf(i - 1, 0))?.let { it.toString() in Lexicon.separators } == true)

                if (!(delimited)) {
                    // One failing occurrence stops the token, but ranges already added for it stay
                    // in numberRanges.
                    allChecked = false
                    break
                }

                var numLength = token.length
                val letters = token.lowercase().filter { it.isLetter() }

                // The prefix counts as 2, and then each leading hex character adds one until the
                // first other character. For 0x1fz the length is 4.
                if (token.lowercase().startsWith("0x")) {
                    numLength = 2
                    val hexDigits = token.lowercase().substring(2)
                    for (j in hexDigits) {
                        if (j.isDigit() || j in CharClasses.hexLetters) numLength++
                        else break
                    }
                }
                else if (token.lowercase().startsWith("0b")) {
                    numLength = 2
                    val binary = token.lowercase().substring(2)
                    for (j in binary) {
                        if (j == '0' || j == '1') numLength++
                        else break

                    }
                }
                else {
                    // When the token holds one of the number letters, the length is rebuilt as 1
                    // plus its counts of digits, symbols and suffixes, with one more when it
                    // contains e+.
                    if (CharClasses.numberLetters.any { letters.contains(it) }) {
                        numLength = 1

                        numLength += token.lowercase().count { it.isDigit() }
                        numLength += token.lowercase().count { it in CharClasses.numberSymbols }
                        numLength += token.lowercase().count { it in CharClasses.numberSuffixes }

                        if ("e+" in token.lowercase()) numLength++
                    }
                    else {
                        // With no number letter, the length is the count of number characters
                        // anywhere in the token. For 42 that gives 2.
                        val numberChars = token.lowercase().filter { it.isDigit() || it in CharClasses.numberSymbols || it in CharClasses.numberLetters || it in CharClasses.numberSuffixes }
                        numLength = numberChars.length
                    }
                }
                numberRanges.add(
                    TextRange(i, i + numLength)
                )
            }
            // A token whose occurrences all passed is not scanned again
            if (allChecked) {
                checkedNumbers.add(token)
            }
        }

        val annotationRanges : MutableSet<TextRange> = mutableSetOf()

        // Tab-containing pieces are skipped, and each remaining piece is located again as a whole
        // word in code.
        val annotationWords = code.split(*Lexicon.separators.toTypedArray(), ignoreCase = false).asSequence()
            .filter { '@' in it }
            .filter { "\t" !in it }

        for (word in annotationWords) {
            val wordIndices = getStartingIndicesOfAWord(code , word)
            for (wordIndex in wordIndices) {
                val atLex = word.indexOf('@')
                val atSign = wordIndex + atLex
                // The end reduces to wordIndex + word.length. For x@Foo at 10, the @ is at 11 and
                // the range is TextRange(11, 15).
                val atEndLex = word.length + atSign - atLex
                annotationRanges.add(TextRange(atSign, atEndLex))
            }
        }

        // stringRanges is passed as the mutable set itself, while the other groups are passed
        // through toSet().
        return ScanResult(
            delimiterRanges.toSet(),
            specialCharRanges.toSet(),
            keywordRanges.toSet(),
            stringRanges,
            numberRanges.toSet(),
            lineCommentRanges.toSet(),
            blockCommentRanges.toSet(),
            annotationRanges.toSet(),
            false
        )

    }
}
