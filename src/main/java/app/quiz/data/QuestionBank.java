/*
 * Holds one quiz category's questions as three parallel arrays that callers read directly through
 * public, non-final fields. The constructor maps a category index from 0 to 14 onto one loader
 * method, and that loader assigns questions, choices and answers together, so position i in each
 * array describes the same question. Every loader here supplies ten prompts, ten four-option rows
 * and ten answers, and each answer repeats one option of its row exactly. The loaders for indices
 * 10 to 14 are public, so calling one later replaces all three arrays; an index outside 0 to 14
 * leaves all three fields null.
 */
package app.quiz.data;

/**
 * QuestionBank.java
 * 
 * Question database with 150 multiple-choice questions across 15 topics.
 * 
 * Structure:
 * - Questions: Array of question prompts
 * - Choices: 2D array of answer options for each question
 * - Answers: Array of correct answers
 */
public final class QuestionBank {
    // Public fields for direct access
    public String[] questions;
    /**
     * choices[i] holds the four options for questions[i], in the order they are written. The
     * correct option sits at varying positions, for example index 2 for the first index-0 question
     * and index 1 for its twin in the index-4 set, so nothing can rely on a fixed answer slot.
     */
    public String[][] choices;
    /**
     * answers[i] is the text of the correct option for questions[i], not an index into choices[i].
     * Because the only link is the text, editing an option without editing its answer leaves that
     * question with no option equal to its answer.
     */
    public String[] answers;
    
    /**
     * Constructor - loads questions for specified category
     * @param categoryIndex Category identifier (0-14)
     */
    public QuestionBank(int categoryIndex) {
        // Load questions based on category index
        switch (categoryIndex) {
            // Each case runs one loader and then breaks, so the fields are set once per
            // construction. Without a break, control would fall through and the last loader
            // reached would overwrite the arrays; for example, case 0 without its break would end
            // holding the index-1 set.
            case 0:
                loadWeirdLawsQuiz();
                break;
            case 1:
                loadCrimeQuiz();
                break;
            case 2:
                loadHistoricalFactQuiz();
                break;
            case 3:
                loadColoursQuiz();
                break;
            case 4:
                loadPopCultureQuiz();
                break;
            case 5:
                loadFactsYouNeverKnewQuiz();
                break;
            case 6:
                loadAnotherHistoryQuiz();
                break;
            case 7:
                loadHard80sTriviaQuiz();
                break;
            case 8:
                loadHungerGamesQuiz();
                break;
            case 9:
                loadGeekQuiz();
                break;
            // Cases 10 to 14 call the public loaders, which can also be invoked on an existing
            // instance to change category without building a new object.
            case 10:
                loadGeneralQuiz();
                break;
            case 11:
                loadHistoryQuiz();
                break;
            case 12:
                loadScienceQuiz();
                break;
            case 13:
                loadGeographyQuiz();
                break;
            // Index 14 is the last case and there is no default branch. A value such as -1 or 15
            // matches nothing, so all three fields keep Java's default null, and indexing them
            // then throws NullPointerException.
            case 14:
                loadOceanQuiz();
                break;
        }
    }

    /**
     * Loads the set for index 0. Answers follow the question order, so the Area 51 prompt at
     * position 6 pairs with choices row 6 and the answer "Nevada".
     */
    private void loadWeirdLawsQuiz() {
        // Each loader assigns a new array rather than filling an existing one. A reference a
        // caller saved from the field earlier therefore still points at the previous category's
        // array.
        questions = new String[] {
            "What is the world's most expensive spice by weight?",
            "What type of dog is 'Handsome Dan', the mascot of Yale University?",
            "When was the Declaration of Independence approved by the Second Continental Congress?",
            "What is the first book of the Old Testament?",
            "What is the defining characteristic of someone who is described as hirsute?",
            "Rolex is a company that specializes in what type of product?",
            "Area 51 is located in which US state?",
            "What is the airspeed velocity of an unladen swallow?",
            "Which sign of the zodiac is represented by the Crab?",
            "What word represents the letter 'T' in the NATO phonetic alphabet?" 
        };
     
        // Every row has four elements. The airspeed row lists "24 MPH" third, while the same
        // question in the index-4 set lists it second, so each copy's position is independent.
        choices = new String[][] {
            {"Vanilla", "Cardamom", "Saffron", "Cinnamon"},
            {"Yorkshire Terrier", "Bulldog", "Boxer", "Pug"},
            {"July 2, 1776", "May 4, 1776", "July 4, 1776", "June 4, 1776"},
            {"Exodus", "Numbers", "Leviticus", "Genesis"},
            {"Hairy", "Rude", "Funny", "Tall"},
            {"Computers", "Sports equipment", "Watches", "Cars"},
            {"Utah", "Nevada", "New Mexico", "Arizona"},
            {"15 MPH", "20 MPH", "24 MPH", "200 MPH"},
            {"Libra", "Virgo", "Sagittarius", "Cancer"},
            {"Target", "Turkey", "Taxi", "Tango"}
        };
        
        // Each entry copies one option verbatim. "July 4, 1776" equals the third option of row 2,
        // not the neighbouring dates that differ only in month or day.
        answers = new String[] {
            "Saffron",
            "Bulldog",
            "July 4, 1776",
            "Genesis",
            "Hairy",
            "Watches",
            "Nevada",
            "24 MPH",
            "Cancer",
            "Tango"
        };
    }
    
    /**
     * Loads the set for index 1. As in every loader, the three literals must keep the same length,
     * ten here, because a question at position i has no other tie to its options and answer.
     */
    private void loadCrimeQuiz() {
        questions = new String[] {
            "What geometric shape is generally used for stop signs?",
            "In 2013 how much money was lost by Nigerian scams?",
            "Who is a co-founder of music streaming service Spotify?",
            "What was the destination of the missing flight MH370?",
            "Which of the following is an existing family in The Sims?",
            "Which of these banks are NOT authorized to issue currency notes in Hong Kong?",
            "Which of these is the name of a Japanese system of alternative medicine, literally meaning finger pressure?",
            "What is the nickname of the US state of California?",
            "Which of these colours is NOT featured in the logo for Google?",
            "What is the Spanish word for donkey?"
        };
        
        // For the rows that ask which option is NOT something (the banks and the logo colours),
        // the answer names the excluded option: "OCBC" and "Pink".
        choices = new String[][] {
            {"Circle", "Triangle", "Hexagon", "Octagon"},
            {"$2.7 Billion", "$12.7 Billion", "$95 Million", "$956 Million"},
            {"Michael Breidenbruecker", "Daniel Ek", "Felix Miller", "Sean Parker"},
            {"Beijing", "Singapore", "Tokyo", "Kuala Lumpur"},
            {"The Simoleon Family", "The Proud Family", "The Family", "The Goth Family"},
            {"OCBC", "Standard Chartered", "HSBC", "Bank of China"},
            {"Ukiyo", "Majime", "Ikigai", "Shiatsu"},
            {"Sunshine State", "Bay State", "Treasure State", "Golden State"},
            {"Green", "Pink", "Yellow", "Blue"},
            {"Burro", "Perro", "Caballo", "Toro"}
        };
        
        // Answers keep every symbol and word of their option, such as the dollar sign and
        // "Billion" in "$12.7 Billion", since the two strings must be identical.
        answers = new String[] {
            "Octagon",
            "$12.7 Billion",
            "Daniel Ek",
            "Beijing",
            "The Goth Family",
            "OCBC",
            "Shiatsu",
            "Golden State",
            "Pink",
            "Burro"
        };
    }
     /**
      * Loads the set for index 2.
      */
     private void loadHistoricalFactQuiz() {   
        questions = new String[] {
            "What is the romanized Korean word for heart?",
            "What is the romanized Arabic word for moon?",
            "What is the Italian word for tomato?",
            "The term scientist was coined in which year?",
            "The new One World Trade Center in Manhattan, New York City was designed by which architect?",
            "Which of the General Mills Corporation's monster cereals was the last to be released in the 1970's?",
            "What color is the Ex in FedEx Ground?",
            "What is the Portuguese word for Brazil?",
            "Who invented Pastafarianism?",
            "Computer manufacturer Compaq was acquired for $25 billion dollars in 2002 by which company?"
        };
        
        // The compiler resolves Unicode escapes inside string literals, so an option and an answer
        // written with the same escape produce equal strings. In the row for Brazil, the answer
        // "Brasil" is an option written without any escape.
        choices = new String[][] {
            {"Segseu", "Jeongsin", "Aejeong", "Simjang"},
            {"Shams", "Kawkab", "Qamar", "Najma"},
            {"Aglio", "Pomodoro", "Peperoncino", "Cipolla"},
            {"1933", "1942", "1796", "1833"},
            {"Michael Arad", "Fumihiko Maki", "David Childs", "Bjarke Ingels"},
            {"Franken Berry", "Count Chocula", "Boo-Berry", "Fruit Brute"},
            {"Orange", "Light Blue", "Green", "Red"},
            {"Brac\u00edl", "Brasilia", "Brazil", "Brasil"},
            {"Zach Soldi", "Bobby Henderson", "Bill Nye", "Eric Tignor"},
            {"Hewlett-Packard", "Toshiba", "Dell", "Asus"}
        };
        
        // The comma after the last answer is allowed in a Java array initializer and adds no
        // element, so this array still holds ten answers.
        answers = new String[] {
            "Simjang",
            "Qamar",
            "Pomodoro",
            "1833",
            "David Childs",
            "Fruit Brute",
            "Green",
            "Brasil",
            "Bobby Henderson",
            "Hewlett-Packard",
        };
    }
    /**
     * Loads the set for index 3. Numbers are stored as strings here, so "12" is an answer in the
     * same way as any other option text.
     */
    private void loadColoursQuiz() {
        questions = new String[] {
            "Named after the mallow flower, mauve is a shade of what?",
            "Chartreuse is a color between yellow and what?",
            "Originally another word for poppy, coquelicot is a shade of what?",
            "What nuts are used in the production of marzipan?",
            "What is the star sign of someone born on Valentines day?",
            "In ancient Greece, if your job were a hippeus which of these would you own?",
            "A statue of Charles Darwin sits in what London museum?",
            "The Flag of the European Union has how many stars on it?",
            "How many furlongs are there in a mile?",
            "What is the name of NASA\u2019s most famous space telescope?"
        };
        
        // The star-count row uses digits while the furlong row spells "Eight" as a word. Each
        // answer follows the form its own row uses, so "8" would equal none of the furlong
        // options.
        choices = new String[][] {
            {"Purple", "Red", "Pink", "Brown"},
            {"Green", "Red", "Black", "Purple"},
            {"Green", "Pink", "Blue", "Red"},
            {"Pistachios", "Almonds", "Walnuts", "Peanuts"},
            {"Pisces", "Aquarius", "Scorpio", "Capricorn"},
            {"Boat", "Weave", "Horse", "Guitar"},
            {"Natural History Museum", "Tate", "British Museum", "Science Museum"},
            {"16", "12", "14", "10"},
            {"Six", "Eight", "Two", "Four"},
            {"Hubble Space Telescope", "Big Eye", "Death Star", "Millenium Falcon"}
        };
        
        answers = new String[] {
            "Purple",
            "Green",
            "Red",
            "Almonds",
            "Aquarius",
            "Horse",
            "Natural History Museum",
            "12",
            "Eight",
            "Hubble Space Telescope"
        };
    }
    /**
     * Loads the set for index 4. Its fifth prompt repeats one from the index-0 set, but the two
     * copies are separate literals, so changing one leaves the other as it was.
     */
    private void loadPopCultureQuiz() {
        questions = new String[] {
            "Who is the author of Jurrasic Park?",
            "In Resident Evil 3, how many inventory slots does Jill have at the start of the game?",
            "What was the name of the WWF professional wrestling tag team made up of the wrestlers Ax and Smash?",
            "How would one say goodbye in Spanish?",
            "What is the airspeed velocity of an unladen swallow?",
            "What does the 'S' stand for in the abbreviation SIM, as in SIM card?",
            "What alcoholic drink is made from molasses?",
            "What does the G mean in G-Man?",
            "Which language is NOT Indo-European?",
            "The words bungalow and shampoo originate from the languages of which country?"
        };
        
        choices = new String[][] {
            {"Peter Benchley", "Michael Crichton", "Irvine Welsh", "Chuck Paluhniuk"},
            {"10", "8", "6", "12"},
            {"The Dream Team", "Demolition", "The British Bulldogs", "The Bushwhackers"},
            {"Adi\u00f3s", "Au Revoir", "Hola", "Salir"},
            {"200 MPH", "24 MPH", "15 MPH", "20 MPH"},
            {"Solid", "Subscriber", "Secure", "Single"},
            {"Gin", "Rum", "Vodka", "Whisky"},
            {"Going", "Government", "Ghost", "Geronimo"},
            {"Russian", "Latvian", "Greek", "Hungarian"},
            {"Papua New Guinea", "India", "Ethiopia", "China"}
        };
        
        answers = new String[] {
            "Michael Crichton",
            "10",
            "Demolition",
            "Adi\u00f3s",
            "24 MPH",
            "Subscriber",
            "Rum",
            "Government",
            "Hungarian",
            "India"
        };
    }
     /**
      * Loads the set for index 5. The escape in the first prompt is part of the question text only
      * and appears in no answer.
      */
     private void loadFactsYouNeverKnewQuiz() {
        questions = new String[] {
            "What is the shape of the toy invented by Hungarian professor Ern\u0151 Rubik?",
            "Which of the following chemicals are found in eggplant seeds?",
            "What is the unit of currency in Laos?",
            "What did the Spanish autonomous community of Catalonia ban in 2010, that took effect in 2012?",
            "What was the nickname given to the Hughes H-4 Hercules, a heavy transport flying boat which achieved flight in 1947?",
            "What is the French word for hat?",
            "What is the romanized Japanese word for university?",
            "What is the Swedish word for window?",
            "Who is depicted on the US hundred dollar bill?",
            "How long did it take the motorized window washers of the original World Trade Center to clean the entire exterior of the building?"
        };
        
        // Two rows contain escaped characters. In the hat row the escaped option is a distractor,
        // while in the window row the correct option itself uses an escape, which its answer below
        // repeats.
        choices = new String[][] {
            {"Sphere", "Cylinder", "Cube", "Pyramid"},
            {"Cyanide", "Psilocybin", "Nicotine", "Mescaline"},
            {"Dollar", "Ruble", "Konra", "Kip"},
            {"Fiestas", "Mariachi", "Bullfighting", "Flamenco"},
            {"Spruce Goose", "Fat Man", "Trojan Horse", "Noah's Ark"},
            {"Casque", "Bonnet", "Chapeau", "\u00c9charpe"},
            {"Toshokan", "Jimusho", "Shokudou", "Daigaku"},
            {"H\u00e5l", "Ruta", "F\u00f6nster", "Sk\u00e4rm"},
            {"Abraham Lincoln", "Thomas Jefferson", "George Washington", "Benjamin Franklin"},
            {"2 Months", "3 Weeks", "1 Week", "1 Month"}
        };
        
        answers = new String[] {
            "Cube",
            "Nicotine",
            "Kip",
            "Bullfighting",
            "Spruce Goose",
            "Chapeau",
            "Daigaku",
            "F\u00f6nster",
            "Benjamin Franklin",
            "1 Month"
        };
    }
    /**
     * Loads the set for index 6. The prompts about Mount Rushmore and about candy not made by Mars
     * are exclusion questions, and their answers name the excluded option: "John F. Kennedy" and
     * "Almond Joy".
     */
    private void loadAnotherHistoryQuiz() {
        questions = new String[] {
            "What character was once considered to be the 27th letter of the alphabet?",
            "According to Sherlock Holmes, If you eliminate the impossible, whatever remains, however improbable, must be the...",
            "Which one of these Swedish companies was founded in 1943?",
            "Which of the following carbonated soft drinks were introduced first?",
            "What was the first ever London Underground line to be built?",
            "What was Bank of America originally established as?",
            "When did the website Facebook launch?",
            "Which of the following presidents is not on Mount Rushmore?",
            "Earl Grey tea is black tea flavoured with what?",
            "Which candy is NOT made by Mars?"   
        };
        
        // Options may contain spaces, periods and ampersands, as in "H & M" and "Dr. Pepper". Java
        // string literals need no escaping for these, so the answers hold the same plain
        // characters.
        choices = new String[][] {
            {"Pilcrow", "Interrobang", "Ampersand", "Tilde"},
            {"Cause", "Truth", "Answer", "Source"},
            {"IKEA", "H & M", "Clas Ohlson", "Lindex"},
            {"Mountain Dew", "Dr. Pepper", "Coca-Cola", "Sprite"},
            {"Victoria Line", "Circle Line", "Bakerloo Line", "Metropolitan Line"},
            {"Bank of Italy", "Bank of Charlotte", "Bank of Long Island", "Bank of Pennsylvania"},
            {"2003", "2004", "2005", "2006"},
            {"John F. Kennedy", "Theodore Roosevelt", "Thomas Jefferson", "Abraham Lincoln"},
            {"Honey", "Vanilla", "Lavender", "Bergamot oil"},
            {"Snickers", "Almond Joy", "M&M's", "Twix"}
        };
        
        answers = new String[] {
            "Ampersand",
            "Truth",
            "IKEA",
            "Dr. Pepper",
            "Metropolitan Line",
            "Bank of Italy",
            "2004",
            "John F. Kennedy",
            "Bergamot oil",
            "Almond Joy"
        };
    }
    /**
     * Loads the set for index 7.
     */
    private void loadHard80sTriviaQuiz() {
        questions = new String[] {
            "In which fast food chain can you order a Jamocha Shake?",
            "What is the Zodiac symbol for Gemini?",
            "What is the currency of Poland?",
            "Which American manufactured submachine gun was informally known by the American soldiers that used it as Grease Gun?",
            "Located in Chile, El Teniente is the world's largest underground mine for what metal?",
            "What is the highest number of Michelin stars a restaurant can receive?",
            "When someone is cowardly, they are said to have what color belly?",
            "What is the weight of a Gold Bar in Fallout: New Vegas?",
            "What is the closest planet to our solar system's sun?",
            "In a standard set of playing cards, which is the only king without a moustache?"
        };
        
        // The Gold Bar row offers close values such as "32.50 Pounds". The answer is exactly "35
        // Pounds", so writing that option differently, for instance with decimals, would leave the
        // answer equal to none of the four.
        choices = new String[][] {
            {"Arby's", "Burger King", "Wendy's", "McDonald's"},
            {"Fish", "Scales", "Twins", "Maiden"},
            {"Ruble", "Krone", "Z\u0142oty", "Euro"},
            {"MAC-10", "M3", "Thompson", "Colt 9mm"},
            {"Nickel", "Iron", "Copper", "Silver"},
            {"Five", "Six", "Three", "Four"},
            {"Green", "Blue", "Yellow", "Red"},
            {"30 Pounds", "40 Pounds", "35 Pounds", "32.50 Pounds"},
            {"Mars", "Jupiter", "Mercury", "Earth"},
            {"Clubs", "Hearts", "Spades", "Diamonds"}
        };
        
        answers = new String[] {
            "Arby's",
            "Twins",
            "Z\u0142oty",
            "M3",
            "Copper",
            "Three",
            "Yellow",
            "35 Pounds",
            "Mercury",
            "Hearts"
        };
    }
    /**
     * Loads the set for index 8.
     */
    private void loadHungerGamesQuiz() {
        questions = new String[] {
            "Which river flows through the Scottish city of Glasgow?",
            "What is the largest organ of the human body?",
            "What is dabbing?",
            "What year was Queen Elizabeth II born?",
            "After how many years would you celebrate your crystal anniversary?",
            "According to the United States' CDC, one in how many Americans die annually due to smoking?",
            "The New York Times slogan is",
            "Which of the following card games revolves around numbers and basic math?",
            "Where does water from Poland Spring water bottles come from?",
            "Which product did Nokia, the telecommunications company, originally sell?"   
        };
        
        // An option may contain a comma, as in "Maine, United States". The row still has four
        // elements because that comma sits inside the quotes.
        choices = new String[][] {
            {"Tweed", "Tay", "Clyde", "Dee"},
            {"Heart", "Liver", "Skin", "large Intestine"},
            {"A sport", "A language", "A medical procedure", "A dance"},
            {"1926", "1923", "1930", "1929"},
            {"10", "20", "15", "25"},
            {"Twenty", "Ten", "One hundred", "Five"},
            {"Read", "Print", "Digest", "Look"},
            {"Twister", "Uno", "Munchkin", "Go Fish"},
            {"Maine, United States", "Hesse, Germany", "Bavaria, Poland", "Masovia, Poland"},
            {"Paper", "Computers", "Phones", "Processors"}
        };
        
        answers = new String[] {
            "Clyde",
            "Skin",
            "A dance",
            "1926",
            "15",
            "Five",
            "Print",
            "Uno",
            "Maine, United States",
            "Paper"
        };
    }
    /**
     * Loads the set for index 9. This is the last private loader, and within the class only the
     * constructor calls it.
     */
    private void loadGeekQuiz() {
        questions = new String[] {
            "Apple co-founder Steve Jobs died from complications of which form of cancer?",
            "What was the original name of the search engine Google?",
            "The website Shut Up & Sit Down reviews which form of media?",
            "What company developed the vocaloid Hatsune Miku?",
            "Which of these words means idle spectator?",
            "Which company's original slogan was Don't be evil?",
            "Which of the following is the IATA code for Manchester Airport?",
            "Which church's interior in Vatican City was designed in 1503 by renaissance architects including Bramante, Michelangelo and Bernini?",
            "How many notes are there on a standard grand piano?",
            "What are Panama hats made out of?"   
        };
        
        // The basilica row mixes an escaped apostrophe in one distractor with a plain apostrophe
        // in the correct option. Only the answer and its own option need to use the same
        // character.
        choices = new String[][] {
            {"Liver", "Stomach", "Pancreatic", "Bone"},
            {"BackRub", "SearchPro", "Netscape Navigator", "CatMassage"},
            {"Board Games", "Television Shows", "Video Games", "Films"},
            {"Yamaha Corporation", "Sega", "Sony", "Crypton Future Media"},
            {"Gongoozler", "Jentacular", "Meupareunia", "Gossypiboma"},
            {"Yahoo", "Apple", "Google", "Microsoft"},
            {"LHR", "EGCC", "EGLL", "MAN"},
            {"The Duomo of Florence", "Catania Cathedral", "St. Mark\u2019s Basilica", "St. Peter's Basilica"},
            {"98", "108", "88", "78"},
            {"Flax", "Straw", "Hemp", "Silk"}
        };
        
        answers = new String[] {
            "Pancreatic",
            "BackRub",
            "Board Games",
            "Crypton Future Media",
            "Gongoozler",
            "Google",
            "MAN",
            "St. Peter's Basilica",
            "88",
            "Straw"
        };
    }
    
    /**
     * Public loader for index 10. Calling it on any instance replaces all three arrays with this
     * set, whatever index was passed to the constructor.
     */
    public final void loadGeneralQuiz() {
        // Some prompts share a source line. The array still has ten elements, counted by the
        // string literals rather than by the lines.
        questions = new String[]{
                "Grand Central Terminal , Park Avenue ,New York is the world\u2019s ______________", "Entomology is the science that studies___________",
                "Eritrea , which became the 182 nd member of the UNO in 1993, in the continent of__________",
                "Garampani sanctuary is located at____________", "For which of the following disciplines is Nobel prize awarded?",
                "Hitler party which came in the power in 1933 is known as___________",
                "FFC stands for___________", "Fastest shorthand writer was_____________",
                "Epsom (England) is the place associated with___________",
                "Golf player Vijay Singh belongs to which country?" };
        choices = new String[][]{
                {"largest railway station", "highest railway station", "longest railway station", "None of the above"},
                {"Behaviour of human beings", "insects", "Technical and scientific terms", "The formation of rocks"},
                {"Asia", "Africa", "Europe", "Australia"},
                {"Junagarh,Gujarat", "Diphu,Hassan", "Kohima,Nagaland", "Gangtok,Sikkim"},
                {"Physics and Chemistry", "physiology or medicine", "Literature ,peace and Economics", "All of the above"},
                { "labour party", "Nazi party", "Ku- klux- Klan", "Democratic party" },
                {"Foreign Finance Corporation", "Film Finance Corporation", "Federation of foot ball council", "none of the above"},
                {"Dr.G.D.Bist", "J.R.D.Tata","J.M. Tagore","Khudada Khan"},
                {"polo", "Shooting", "Horse racing", "Snooker"},
                {"U.S.A", "India", "U.K", "Fiji"}};
        // The answers are spread over three lines but keep the question order. "Diphu,Hassan" has
        // no space after its comma, matching its option exactly.
        answers = new String[]{"largest railway station", "insects", "Africa",
                "Diphu,Hassan", "All of the above", "Nazi party",
                "Film Finance Corporation", "Dr.G.D.Bist", "Horse racing","Fiji"};
    }

    /**
     * Public loader for index 11.
     */
    public final void loadHistoryQuiz() {
        questions = new String[]{
                "First Afghan war was took place in___________", "First China war was fought between__________",
                "Each year world Red Cross and Red Crescent day is celebrated on__________",
                "Gravity setting Chambers are used in industries to remove__________",
                "Guwahati High Court is the judicator of___________",
                "Friction can be reduced by changing from__________",
                "Fire temple is the place of worship of which of the following religion?",
                "Film and TV institute of India is located at___________",
                "Georgia , Uzbekistan and Turkmenistan became the member of UNO in_______",
                "During World War 2, when did Germany attack France?" };
        // The particulate-matter option contains two consecutive spaces. The answer below repeats
        // them, and changing the spacing in only one of the two strings would leave that question
        // with no equal option.
        choices = new String[][]{
                { "1839", "1843", "1833", "1848"},
                {"China and Britain", "China and France", "China and Egypt","China and Greek"},
                { "May 18", "June 8", "May 8", "June 18"},
                {"SOx", "NOx", "Suspended  Particulate Matter", "CO"},
                { "Nagaland", "Arunachal Pradesh", "Assam","All of the above"},
                {"Sliding to rolling", "rolling to Sliding", "Potential energy to kinetic energy", "Dynamic to static"},
                { "Taoism", "Judaism", "Zoroastrianism", "Shintoism"},
                { "Pune", "Rajkot", "Pimpri", "Perambur"},
                { "1991", "1992", "1993", "1994"},
                {"1943","1942", "1941", "1940"} };
       
        answers = new String[]{"1839","China and Britain","May 8","Suspended  Particulate Matter", "All of the above", "Sliding to rolling", "Zoroastrianism", "Pune",
                "1992", "1940" };
    }
  
    /**
     * Public loader for index 12.
     */
    public final void loadScienceQuiz() {
        questions = new String[]{
                "The ozone layer restricts______________",
                "Ecology deals with__________",
                "Filaria is caused by_________",
                "Goa Shipyard Limited (GSL) was established in_______",
                "Who is the first person to reach  Mount Everest?",
                "Which is the first country to print book?",
                "Who was the first person to fly aeroplane?",
                "Naidu cup belongs to which game?",
                "The longest dam of India is the_________",
                "Smallest country in the world is__________"   
        };
        // The last row's third option begins with a space, which is part of the string value. It
        // is a distractor, so the answer "Vatican City" is not affected.
        choices = new String[][]{
                { "Visible light", "Infrared radiation", "X- rays and gamma rays","Ultra violet radiation"},
                { "Birds", "Cell formation", "Environment", "Tissues"},
                { "Bacteria", "Mosquito", "Protozoa", "Virus"},
                { "1958", "1956", "1957","1955"},
                { "Sherpa Tensing , Edmund Hillary", "Rajesh Sharma", "Charles Hillary", "Johan don"},
                {"India", "China", "USA", "U.K"},
                { "Robert Walpole", "Henry Waterloo", "George Bush", "wright Brothers"},
                { "Chess", "Cricket", "Basket ball","Hockey"},
                { "Nangal Dam", "Bhakra Dam", "Maithon Dam", "Hirakud Dam"},
                {"Vatican City","Tonga"," Naura", "Monaco"} 
        }; 
        
        // "wright Brothers" keeps the lower-case first letter of its option so that the two
        // strings stay equal.
        answers = new String[]{"Ultra violet radiation","Environment","Mosquito","1957", "Sherpa Tensing , Edmund Hillary", "China", "wright Brothers", "Chess",
                "Hirakud Dam", "Vatican City" };
    }
   
    /**
     * Public loader for index 13. The fourth prompt begins with a space, which is kept as part of
     * the question text.
     */
    public final void loadGeographyQuiz() {
        questions = new String[]{
                "The highest peak in South India is________",
                "The International Rich Research Institute is located in_________",
                "The world famous Ajanta caves are situated in the state of__________",
                " Which is the first country to prepare a constitution?",
                "Which was the first country to send man to the moon?",
                "Who was the first man to  fly into space?",
                "Who was the first batsman to score three test century in three successive tests on debut?",
                "Who was the first man to have climbed Mount Everest twice?",
                "Which country awards the Novel Prize?",
                "Who was the first Indian to receive a Nobel Prize?"};
        // Rows 3 and 4 are separate arrays with identical contents, and both answers are "U.S.A".
        // The same text can therefore be correct for two adjacent questions without the rows
        // sharing storage.
        choices = new String[][]{
                {"Everest", "Doddabetta", "Nilgri hills", "Anaimudi"},
                {"Indonesia", "Malaysia", "Philippines", "Thailand"},
                {"Orissa", "Karnataka", "Maharashtra", "Madhya Pradesh"},
                { "U.S.A", "India", "China","U.K"},
                {"U.S.A","India", "China", "U.K"},
                {"George Bush", "Yuri Gagarin", "Henry Waterloo", "Robert Walpole"},
                {"Mohmad. Azarudeen", "Sachin Tendulkar", "Gail","Virat Kohli"},
                {"Nawang Gombu","Robert Walpole"," Henry Waterloo" ,"George Bush"},
                {"Ireland", "Sweden", "England", "America"},
                {"Mother Teresa", "Hargobind  Tagore", "CV Raman","Rabindranath Tagore"} 
        };
        answers = new String[]{"Anaimudi","Philippines","Maharashtra","U.S.A", "U.S.A", "Yuri Gagarin", "Mohmad. Azarudeen", "Nawang Gombu",
                "Sweden", "Rabindranath Tagore"
        };
    }

    /**
     * Public loader for index 14, the highest index the constructor accepts.
     */
    public final void loadOceanQuiz() {
        questions = new String[] {"Total number of Continents in the world is",
                "Total number of Oceans in the world is",
                "Which one is the largest Ocean in the world ?",
                "Which one is the smallest ocean in the world?",
                "Dead sea is located between which two countries?",
                "Which country gifted the Statue of Liberty's to USA in 1886?",
                "In which Ocean 'Bermuda Triangle\u2019 region is located?",
                "Which country is also known as 'Land of the midnight Sun?",
                "Which country is known as the 'Playground of Europe?",
                "Which country is also known as the \u2018Land of Rising Sun?"};
        // The rows for the largest and the smallest ocean list the same four options in the same
        // order. Only their answers, "Pacific" and "Arctic", tell them apart.
        choices = new String[][]{
                {"5", "6", "7", "9"},
                {"3", "5", "7","12"},
                {"Indian", "Pacific", "Atlantic", "Arctic"},
                {"Indian", "Pacific", "Atlantic", "Arctic"},
                {"Jordan & Sudan", "Jordan & Israel", "Turkey & UAE", "UAE & Egypt"},
                {"French", "Canada", "Brazil", "England"},
                { "Atlantic", "Indian", "Pacific", "Arctic"},
                { "Green land","Ice land","Ireland", "Norway"},
                {"Aulria","Holland", "Switzerland", "Italy"},
                {"Japan", "New Zealand", "Fiji", "China"}} ;
        // The whole answer list sits on one line, and its order still follows the ten prompts
        // above, from "7" for the continents to "Japan" for the last question.
        answers = new String[]{"7","5","Pacific","Arctic","Jordan & Israel","French","Atlantic","Norway","Switzerland","Japan"} ;
    }
}
