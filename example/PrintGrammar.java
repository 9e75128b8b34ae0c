import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.raltanor.grammar.Grammar;
import org.raltanor.grammar.impl.BnfParser;

/**
 * Parses the BNF file named on the command line and prints the grammar, one rule a line.
 */
public class PrintGrammar
{
    /**
     * Runs the example.
     * @param args the path of a UTF-8 BNF file
     * @throws Exception if the file cannot be read
     */
    public static void main(String[] args) throws Exception
    {
        Grammar grammar = new Grammar();
        // Files.readString decodes the whole file as UTF-8. args[0] must be given.
        new BnfParser().parseBnf(Files.readString(Path.of(args[0])), grammar);
        // Wraps System.out in UTF-8 so synthetic names such as ϕ{a,b} and X⊛ print intact whatever
        // the default charset is.
        new PrintStream(System.out, true, StandardCharsets.UTF_8).print(grammar);
    }
}
